/*
 * Captures InstaResponse as a Gson Type in b at construction; FullViewActivity passes b to
 * Gson.fromJson.
 */
package app.reel.core.ui;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.reel.core.model.media.InstaResponse;

/** The Gson type of a media info answer (b). */
public class InstaResponseType extends TypeToken<InstaResponse> {
    public final Type b;

    public InstaResponseType(Object outer) {
        b = getType();
    }
}
