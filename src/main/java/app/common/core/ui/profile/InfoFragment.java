package app.common.core.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnora.reel.R;

import app.common.core.api.ProfileApi;
import app.reel.core.api.ApiService;
import e.d.a.i.e.ProfileResponse;

/** A profile tab: the bio and the counts of the user whose id is the argument "m". */
public class InfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_info, container, false);
        TextView bio = root.findViewById(R.id.itemTitle);
        TextView counts = root.findViewById(R.id.itemSubtitle);
        ProfileApi.getInstance(getContext()).getProfile(new ApiService.Answer<ProfileResponse>() {
            @Override
            public void onNext(ProfileResponse profile) {
                ProfileResponse.User user = profile.getData().getUser();
                bio.setText(user.getBiography());
                counts.setText(counts.getContext().getString(R.string.profile_counts, user.getPostCount(), user.getFollowerCount(),
                        user.getFollowingCount()));
            }
        }, getArguments().getString("m"), "");
        return root;
    }
}
