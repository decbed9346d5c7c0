package e.d.a.i.e;

import com.google.gson.annotations.SerializedName;

/** A profile: c().a() is the user, with a() the full name, b().a() the picture URL, c() the user name. */
public class ProfileResponse {
    private Data data;

    public Data c() {
        return data;
    }

    public static class Data {
            private User user;

        public User a() {
            return user;
        }
    }

    public static class User {
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("username")
        private String userName;
        @SerializedName("profile_pic")
        private Picture picture;
            private String biography;
        @SerializedName("post_count")
        private int postCount;
        @SerializedName("follower_count")
        private int followerCount;
        @SerializedName("following_count")
        private int followingCount;

        public String a() {
            return fullName;
        }

        public Picture b() {
            return picture;
        }

        public String c() {
            return userName;
        }

        public String getBiography() {
            return biography;
        }

        public int getPostCount() {
            return postCount;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public int getFollowingCount() {
            return followingCount;
        }
    }

    public static class Picture {
            private String url;

        public String a() {
            return url;
        }
    }
}
