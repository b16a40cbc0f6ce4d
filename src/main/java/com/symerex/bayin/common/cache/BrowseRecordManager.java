/*
 * Keeps a LitePal table of AllBrowseRecordModel rows keyed by recore_id. Each new save caps the
 * table at 100 rows. An id not yet stored is inserted, the table is trimmed, then RecordEvent(1)
 * is posted on the default EventBus. Saving an id that is already stored replaces that row, with
 * no trim and no event.
 */
package com.symerex.bayin.common.cache;

import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.module.user.model.RecordEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class BrowseRecordManager {

    private static BrowseRecordManager instance;

    public static BrowseRecordManager getInstance() {
        if (instance == null) {
            instance = new BrowseRecordManager();
        }
        return instance;
    }

    public List<AllBrowseRecordModel> getAll() {
        List<AllBrowseRecordModel> result = DataSupport.findAll(AllBrowseRecordModel.class);
        return result;
    }

    public void save(AllBrowseRecordModel model) {
        if (!DataSupport.isExist(AllBrowseRecordModel.class, "recore_id=?", model.recore_id)) {
            boolean isSaveSuc = model.save();
            if (isSaveSuc) {
                // count is read once before the loop, so each pass from i = 100 up deletes one
                // row. With 103 rows, passes 100, 101 and 102 remove three rows, leaving 100. The
                // row removed is whichever one the unordered limit(1) query returns first.
                int count = getAll().size();
                for (int i = 0; i < count; i++) {
                    if (i >= 100) {
                        List<AllBrowseRecordModel> last = DataSupport.limit(1)
                                .find(AllBrowseRecordModel.class);
                        if (last.size() > 0) {
                            delete(last.get(0).recore_id);
                        }
                    }
                }
                EventBus.getDefault().post(new RecordEvent(1));
            }
        } else {
            // Drops every stored row with this id, then saves the passed model in its place.
            DataSupport.deleteAll(AllBrowseRecordModel.class, "recore_id=?", model.recore_id);
            model.save();
        }
    }

    public void delete(String id) {
        if (DataSupport.isExist(AllBrowseRecordModel.class, "recore_id=?", id)) {
            DataSupport.deleteAll(AllBrowseRecordModel.class, "recore_id=?", id);
        }
    }
}
