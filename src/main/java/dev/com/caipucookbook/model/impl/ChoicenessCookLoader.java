/*
 * Pages choiceness items, reading each page from the local database first and asking the cloud
 * only when that page has no local rows. Cloud rows come back through done() into onDataBack,
 * which converts them, appends them to the list and writes them to the same database that query()
 * reads first.
 */
package dev.com.caipucookbook.model.impl;

import com.avos.avoscloud.AVObject;

import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.model.ListLoader;
import dev.com.caipucookbook.ui.App;

import java.util.List;

public class ChoicenessCookLoader extends ListLoader<CookChoiceness> {

    public ChoicenessCookLoader(String category) {
        super(category);
        mMoreAvailable = true;
    }

    @Override
    protected void onDataBack(List<AVObject> objectList, Throwable avException) {
        // Paging stops on an error or an empty page, and resumes only when a later page returns
        // rows.
        mMoreAvailable = false;
        if (avException != null || objectList == null || objectList.isEmpty()) {
            return;
        }
        mMoreAvailable = true;
        clearErrors();
        for (AVObject object : objectList) {
            AvObjectConvertHelper.avObject2CookChoiceness(object, new AvObjectConvertHelper.ConvertResult<CookChoiceness>() {
                @Override
                public void onResult(CookChoiceness data) {
                    mItems.add(data);
                    DatabaseUtil.getInstance(App.get()).insertCookChoiceness(data);
                }
            });
        }
    }

    @Override
    protected void query() {
        // The page index moved on by start() is used both for the local read and for the cloud
        // fallback.
        final List<CookChoiceness> datas = DatabaseUtil.getInstance(App.get()).queryCookChoiceness(page, CloudHelper.PAGE_SIZE);
        if (datas == null || datas.isEmpty()) {
            CloudHelper.queryCookChoiceness(page, this);
        } else {
            // The local page reaches the list as a cloud page does, posted so that observers
            // are not told while the list is laying out.
            App.get().post(new Runnable() {
                @Override
                public void run() {
                    // A local hit always reports more pages, even when it holds fewer rows than a
                    // full page.
                    mMoreAvailable = true;
                    mLoading = false;
                    clearErrors();
                    mItems.addAll(datas);
                    notifyDataChanged();
                }
            });
        }
    }

}
