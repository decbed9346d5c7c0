/*
 * Shows the signed-in profile in a header and lists the saved accounts, parsed from a JSON string
 * kept in session preferences, in a vertical list; a button opens the web login screen to add
 * another account.
 */
package com.evnora.reel.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.evnora.reel.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;

import e.c.b.b.f.a.b0;
import app.reel.core.ui.AccountListType;
import app.reel.core.adapter.AccountAdapter;
import app.reel.core.databinding.MultiAccountBinding;
import app.reel.core.model.AccountUser;
import app.reel.core.util.SessionPrefs;

import java.util.ArrayList;

public class MultiAccountActivity extends AppCompatActivity {

    public MultiAccountActivity activity;
    public MultiAccountBinding binding;
    public AccountAdapter accountAdapter;
    public SessionPrefs accountPrefs;
    public ArrayList<AccountUser> accounts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        activity = this;
        accountPrefs = SessionPrefs.get(activity);
        accounts = new ArrayList<>();

        binding.layoutHeader.layoutBack.setOnClickListener(view -> onBackPressed());


        // A failure while filling the header from saved profile data is logged, and setup
        // continues.
        try {
            binding.layoutHeader.txtName.setText(accountPrefs.preferences.getString("Fullname", ""));
            binding.layoutHeader.txtUsername.setText(accountPrefs.preferences.getString("Username", ""));
            Glide.with(activity).load(accountPrefs.preferences.getString("ProfileImageUrl", "")).into(binding.layoutHeader.imgProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        binding.rvAccounts.setLayoutManager(llm);
        binding.rvAccounts.setNestedScrollingEnabled(false);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        Gson gson = new Gson();

        // An empty stored string, the default when no list is saved, leaves the list view with no
        // adapter.
        if (SessionPrefs.get(activity).preferences.getString("MultiUserList", "") != null) {
            if (!SessionPrefs.get(activity).preferences.getString("MultiUserList", "").equals("")) {
                // The parsed list replaces the empty list created above and is handed to the
                // adapter.
                accounts = gson.fromJson(accountPrefs.preferences.getString("MultiUserList", ""), new AccountListType(MultiAccountActivity.this).b);
                accountAdapter = new AccountAdapter(activity, accounts);
                binding.rvAccounts.setAdapter(accountAdapter);
                accountAdapter.notifyDataSetChanged();
            }
        }

        // Adding an account starts the web login; this list is built only in onCreate, so it is
        // not rebuilt on return.
        binding.layoutAddContainer.setOnClickListener(view -> {
           startActivity(new Intent(activity, LoginWebviewActivity.class));
        });

        b0.a(activity, binding.layoutBanner);
    }
}
