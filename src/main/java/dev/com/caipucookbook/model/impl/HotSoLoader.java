/*
 * Loads HotSo items page by page, serving a page from the database when it has rows and falling
 * back to the cloud otherwise. Unlike the other loaders, both paths clear the list before adding,
 * so the items hold only the last page that loaded.
 */
package dev.com.caipucookbook.model.impl;

import com.avos.avoscloud.AVObject;

import dev.com.caipucookbook.bean.HotSo;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.model.ListLoader;
import dev.com.caipucookbook.ui.App;

import java.util.List;

public class HotSoLoader extends ListLoader<HotSo> {
    public HotSoLoader() {
        // The category is not read by this loader's queries.
        super("");
        mMoreAvailable = true;
    }

    @Override
    protected void query() {
        // Local rows (30 per page) replace the list, loading ends and observers are told
        // directly. Only an empty local result falls back to the cloud.
        final List<HotSo> hots = DatabaseUtil.getInstance(App.get()).queryHotSo(page, CloudHelper.PAGE_SIZE);
        if (hots == null || hots.isEmpty()) {
            CloudHelper.queryHotSo(page, this);
        } else {
            mLoading = false;
            clearErrors();
            mItems.clear();
            mItems.addAll(hots);
            notifyDataChanged();
        }
    }

    @Override
    protected void onDataBack(List<AVObject> objectList, Throwable avException) {
        mMoreAvailable = false;
        if (avException != null || objectList == null || objectList.isEmpty()) {
            return;
        }
        mMoreAvailable = true;
        clearErrors();
        // Cleared before conversion so the cloud page replaces the previous one; cloud rows are
        // also written to the database so that later local reads can find them.
        mItems.clear();
        for (AVObject object : objectList) {
            AvObjectConvertHelper.avObject2HotSo(object, new AvObjectConvertHelper.ConvertResult<HotSo>() {
                @Override
                public void onResult(HotSo data) {
                    mItems.add(data);
                    DatabaseUtil.getInstance(App.get()).insertHotSo(data);
                }
            });
        }
    }
}
