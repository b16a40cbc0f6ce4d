/*
 * Caches IndexLimitModel rows keyed by goods_id in LitePal, keeping at most ten. save skips ids
 * already stored. A successful insert trims the table and posts RecordEvent(1), the same event
 * code the browse-record manager posts.
 */
package com.symerex.bayin.common.cache;

import com.symerex.bayin.module.index.model.IndexLimitModel;
import com.symerex.bayin.module.user.model.RecordEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class GoodsRecordManager {//限购缓存

    private static GoodsRecordManager instance;

    public static GoodsRecordManager getInstance() {
        if (instance == null) {
            instance = new GoodsRecordManager();
        }
        return instance;
    }

    public List<IndexLimitModel> getAll() {
        // Newest first (LitePal's row id); the trim query below sets no order.
        List<IndexLimitModel> result = DataSupport.order("id desc").find(IndexLimitModel.class);
        return result;
    }

    public void save(IndexLimitModel model) {
        if (!DataSupport.isExist(IndexLimitModel.class, "goods_id=?", model.goods_id)) {
            boolean isSaveSuc = model.save();
            if (isSaveSuc) {
                // getAll is used only for its size here, so its ordering has no effect on which
                // rows are removed. From i = 10 each pass deletes one row, so 11 rows become 10.
                int count = getAll().size();
                for (int i = 0; i < count; i++) {
                    if (i >= 10) {
                        List<IndexLimitModel> last = DataSupport.limit(1).find(IndexLimitModel.class);
                        if (last.size() > 0) {
                            delete(last.get(0).goods_id);
                        }
                    }
                }
                EventBus.getDefault().post(new RecordEvent(1));
            }
        }
    }

    /**
     * Removes every row carrying this goods_id; an unknown id does nothing.
     */
    public void delete(String id) {
        if (DataSupport.isExist(IndexLimitModel.class, "goods_id=?", id)) {
            DataSupport.deleteAll(IndexLimitModel.class, "goods_id=?", id);
        }
    }
}
