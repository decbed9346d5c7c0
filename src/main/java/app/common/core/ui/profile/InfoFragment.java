package app.common.core.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evnora.reel.R;

import app.common.core.api.ProfileApi;
import e.d.a.i.e.ProfileResponse;
import io.reactivex.observers.DisposableObserver;

/** A profile tab: the bio and the counts of the user whose id is the argument "m". */
public class InfoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_info, container, false);
        TextView bio = root.findViewById(R.id.itemTitle);
        TextView counts = root.findViewById(R.id.itemSubtitle);
        ProfileApi.getInstance(getContext()).getProfile(new DisposableObserver<ProfileResponse>() {
            @Override
            public void onNext(ProfileResponse profile) {
                ProfileResponse.User user = profile.c().a();
                bio.setText(user.getBiography());
                counts.setText(counts.getContext().getString(R.string.profile_counts, user.getPostCount(), user.getFollowerCount(),
                        user.getFollowingCount()));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        }, getArguments().getString("m"), "");
        return root;
    }
}
