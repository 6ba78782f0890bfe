/*
 * Reads string resources through the running service's context, which must exist.
 */
package android.ext;

/**
 * Resource lookups.
 */
public class Re {

    public static String s(int id) {
        return Tools.getContext().getString(id);
    }
}
