package app.reel.core.model;

import com.google.gson.annotations.SerializedName;

/** A user of the media service: a saved account, the author of a post, the owner of a story. */
public class AccountUser {
    @SerializedName("id")
    private String userId;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("username")
    private String userName;
    @SerializedName("profile_pic_url")
    private String profileImage;

    public AccountUser(String userId, String fullName, String userName, String profileImage) {
        this.userId = userId;
        this.fullName = fullName;
        this.userName = userName;
        this.profileImage = profileImage;
    }

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUserName() {
        return userName;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
