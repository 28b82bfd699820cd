// Stand-in for the LeanCloud SDK's FindCallback: receives a query's rows, or its error, on the main thread.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {

    /** list is null when e is not. */
    public abstract void done(List<T> list, AVException e);
}
