/*
 * Stores CmsRecordModel rows keyed by article_id through LitePal, keeping at most ten after each
 * new save. Only an id not yet stored is saved. A successful save trims the table and posts
 * RecordEvent(2). An id already stored is left as it is and posts nothing.
 */
package com.symerex.bayin.common.cache;

import com.symerex.bayin.module.user.model.CmsRecordModel;
import com.symerex.bayin.module.user.model.RecordEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class CmsRecordManager {

    private static CmsRecordManager instance;

    public static CmsRecordManager getInstance() {
        if (instance == null) {
            instance = new CmsRecordManager();
        }
        return instance;
    }

    public List<CmsRecordModel> getAll() {
        return DataSupport.findAll(CmsRecordModel.class);
    }

    public void save(CmsRecordModel model) {
        if (!DataSupport.isExist(CmsRecordModel.class, "article_id=?", model.article_id)) {
            boolean result = model.save();
            if (result) {
                // With count rows, each pass from i = 10 on deletes one row, so 12 rows become 10.
                // Which row goes is whatever the unordered limit(1) query returns first.
                int count = getAll().size();
                for (int i = 0; i < count; i++) {
                    if (i >= 10) {
                        List<CmsRecordModel> last = DataSupport.limit(1).find(CmsRecordModel.class);
                        if (last.size() > 0) {
                            delete(last.get(0).article_id);
                        }
                    }
                }
                EventBus.getDefault().post(new RecordEvent(2));
            }
        }
    }

    public void delete(String id) {
        if (DataSupport.isExist(CmsRecordModel.class, "article_id=?", id)) {
            DataSupport.deleteAll(CmsRecordModel.class, "article_id=?", id);
        }
    }
}
