/*
 * Pages cooks for a category through the base cloud query and appends each converted row to the
 * item list, so earlier pages stay in it.
 */
package dev.com.caipucookbook.model.impl;

import com.avos.avoscloud.AVObject;

import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.model.ListLoader;

import java.util.List;

public class CookLoader extends ListLoader<Cook> {

    public CookLoader(String category) {
        super(category);
        mMoreAvailable = true;
    }

    @Override
    protected void onDataBack(List<AVObject> objectList, Throwable avException) {
        // Starts false so that an error or an empty page ends paging; only a non-empty page sets
        // it back to true.
        mMoreAvailable = false;
        if (avException != null || objectList == null || objectList.isEmpty()) {
            return;
        }
        mMoreAvailable = true;
        clearErrors();
        for (AVObject object : objectList) {
            AvObjectConvertHelper.avObject2Cook(object, new AvObjectConvertHelper.ConvertResult<Cook>() {
                @Override
                public void onResult(Cook data) {
                    mItems.add(data);
                }
            });
        }
    }
}
