/*
 * Pages cooks from the cloud search call, sending the constructor's string and the current page,
 * and appends each converted result.
 */
package dev.com.caipucookbook.model.impl;

import com.avos.avoscloud.AVObject;

import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.model.ListLoader;

import java.util.List;

public class SearchCookLoader extends ListLoader<Cook> {
    public SearchCookLoader(String category) {
        super(category);
        mMoreAvailable = true;
    }

    @Override
    protected void onDataBack(List<AVObject> objectList, Throwable avException) {
        // Reset first so that a failed or empty search page reports no more results; any rows set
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

    @Override
    protected void query() {
        // The string given to the constructor is sent unchanged with every page.
        CloudHelper.searchCook(category, page, this);
    }
}
