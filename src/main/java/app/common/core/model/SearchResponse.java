package app.common.core.model;

import java.util.ArrayList;

import app.common.core.model.user.UserItem;

/** The users a search found. */
public class SearchResponse {
    private ArrayList<UserItem> users;

    public ArrayList<UserItem> getUsers() {
        return users;
    }
}
