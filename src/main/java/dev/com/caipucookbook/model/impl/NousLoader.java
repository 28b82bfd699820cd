/*
 * Pages Nous items from the cloud by category and appends each converted row, so earlier pages
 * stay in the list.
 */
package dev.com.caipucookbook.model.impl;

import com.avos.avoscloud.AVObject;

import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.model.ListLoader;

import java.util.List;

public class NousLoader extends ListLoader<Nous> {
    public NousLoader(String category) {
        super(category);
        mMoreAvailable = true;
    }

    @Override
    protected void onDataBack(List<AVObject> objectList, Throwable avException) {
        // An error or an empty page turns paging off; a page with rows turns it on again.
        mMoreAvailable = false;
        if (avException != null || objectList == null || objectList.isEmpty()) {
            return;
        }
        mMoreAvailable = true;
        clearErrors();
        for (AVObject object : objectList) {
            AvObjectConvertHelper.avObject2Nous(object, new AvObjectConvertHelper.ConvertResult<Nous>() {
                @Override
                public void onResult(Nous data) {
                    mItems.add(data);
                }
            });
        }
    }

    @Override
    protected void query() {
        // Unlike the base query, this passes the page size explicitly along with the category and
        // page; this loader is the callback that receives done().
        CloudHelper.queryNousList(category, page, CloudHelper.PAGE_SIZE, this);
    }
}
