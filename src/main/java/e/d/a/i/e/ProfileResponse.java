/*
 * Gson target for a profile reply nested as data, then user, holding names, picture URL, biography
 * and three counts; callers walk getData().getUser() to reach them. Fields whose JSON key differs
 * from the field name carry @SerializedName, and keys absent from the reply leave null or 0.
 */
package e.d.a.i.e;

import com.google.gson.annotations.SerializedName;

/** A profile: the user's names, picture, bio and counts. */
public class ProfileResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
            private User user;

        public User getUser() {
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
            /**
             * No annotation, so the JSON key must be exactly "biography".
             */
            private String biography;
        /**
         * A missing count reads as 0 rather than failing, so a reply without counts looks the same
         * as one with zeros.
         */
        @SerializedName("post_count")
        private int postCount;
        @SerializedName("follower_count")
        private int followerCount;
        @SerializedName("following_count")
        private int followingCount;

        public String getFullName() {
            return fullName;
        }

        public Picture getPicture() {
            return picture;
        }

        public String getUserName() {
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

        public String getUrl() {
            return url;
        }
    }
}
