/*
 * Gson type token that lets fromJson build an ArrayList of String.
 */
package app.service.impl;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeRef extends TypeToken<ArrayList<String>> {
}
