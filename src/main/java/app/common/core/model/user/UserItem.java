package app.common.core.model.user;

import com.google.gson.annotations.SerializedName;

/** A user found by a search; favorite is 1 when the user is a saved favourite, else 0. */
public class UserItem {
    private long id;
    @SerializedName("full_name")
    private String name;
    @SerializedName("username")
    private String userName;
    @SerializedName("biography")
    private String bio;
    @SerializedName("profile_pic_url")
    private String profileImage;
    private int favorite;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getBio() {
        return bio;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
