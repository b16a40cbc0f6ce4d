/*
 * Process-wide holder for the signed-in user, location and student info, mirrored into PrefsHelper
 * so the values outlast this object. Save methods replace the in-memory model and write selected
 * fields to preferences. The avatar, nickname and telephone getters fall back to those stored
 * values when the in-memory field is empty, then cache them. getPosition builds its entity from
 * the stored coordinates on the first call. clearUser resets the model and blanks the stored
 * identity, session and counters.
 */
package com.symerex.bayin.common.navigation;

import com.symerex.bayin.common.model.PositionEntity;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.module.shop.model.StudentInformationModel;
import com.symerex.bayin.module.user.model.TaskModel;

import java.util.List;

public class UserSession {

    private static UserSession instance;

    private boolean ready;

    /**
     * Starts as an empty model, so getters can read fields before any save.
     */
    private UserModel user = new UserModel();

    private PositionEntity position;

    //学生信息
    private StudentInformationModel studentInfo = new StudentInformationModel();

    private List<TaskModel> taskList;

    /**
     * The null check and the creation both run under the class lock, so concurrent first calls
     * share one instance. instance is assigned only here, so reading it outside the lock returns
     * that one object.
     */
    public static final UserSession getInstance() {
        synchronized (UserSession.class) {
            if (instance == null) {
                instance = new UserSession();
            }
        }
        return instance;
    }

    /**
     * 保存用户
     */
    public void saveUser(UserModel user) {
        this.user = user;
        // The argument must be non-null, because it is assigned first and then dereferenced. Only
        // these fields persist; balance, the counts and token stay in memory only.
        PrefsHelper.getInstance().putString(AppConstants.userIdKey, this.user.id);
        PrefsHelper.getInstance().putString(AppConstants.userNameKey, this.user.nickname);
        PrefsHelper.getInstance().putString(AppConstants.userHeadKey, this.user.avatar_img);
        PrefsHelper.getInstance().putString(AppConstants.userPhoneKey, this.user.telephone);
        PrefsHelper.getInstance().putString(AppConstants.isReadKey, this.user.is_read);
        PrefsHelper.getInstance().putString(AppConstants.sessionIdKey, PrefsHelper.getInstance().getString2(AppConstants.sessionIdKey, ""));
    }

    /**
     * 获取用户任务列表
     */
    public List<TaskModel> getTaskList() {
        return taskList;
    }

    /**
     * 位置信息
     */
    public PositionEntity getPosition() {
        // Built once: later calls return the cached entity even if the stored coordinates change.
        // Missing keys read as "0", so a location never saved gives 0,0 with an empty address.
        // Non-numeric stored text makes parseDouble throw NumberFormatException.
        if (position == null) {
            position = new PositionEntity();
            String latitude = PrefsHelper.getInstance().getString2(AppConstants.latitudeKey, "0");
            String longitude = PrefsHelper.getInstance().getString2(AppConstants.longitudeKey, "0");
            String address = PrefsHelper.getInstance().getString2(AppConstants.addressKey, "");
            position.latitue = Double.parseDouble(latitude);
            position.longitude = Double.parseDouble(longitude);
            position.address = address;
        }
        return position;
    }

    /**
     * 获取学生信息
     */
    public StudentInformationModel getStudentInfo() {
        return studentInfo;
    }

    /**
     * 获取用户
     */
    public UserModel getUser() {
        return user;
    }

    /**
     * 获取用户头像
     */
    public String getAvatar() {
        // Reads preferences only when the in-memory avatar is empty, and writes the result back
        // into user. For example, after a restart with a fresh UserModel, the first call loads the
        // saved value and later calls skip the read.
        if (StringUtils.isEmpty(user.avatar_img)) {
            user.avatar_img = PrefsHelper.getInstance().getString2(AppConstants.userHeadKey, "");
        }
        return user.avatar_img;
    }

    /**
     * 获取用户昵称
     */
    public String getNickname() {
        // Same fallback-and-cache pattern as getAvatar, using userNameKey.
        if (StringUtils.isEmpty(user.nickname)) {
            user.nickname = PrefsHelper.getInstance().getString2(AppConstants.userNameKey, "");
        }
        return user.nickname;
    }

    /**
     * 获取用户电话
     */
    public String getTelephone() {
        // Same pattern again, using userPhoneKey.
        if (StringUtils.isEmpty(user.telephone)) {
            user.telephone = PrefsHelper.getInstance().getString2(AppConstants.userPhoneKey, "");
        }
        return user.telephone;
    }

    /**
     * 获取本地存储的token
     */
    public String getStoredToken() {
        // Returns the value stored under sessionIdKey when it is non-empty, and an empty string
        // otherwise; user.token is not consulted.
        if (StringUtils.isNotEmpty(PrefsHelper.getInstance().getString2(AppConstants.sessionIdKey, ""))) {
            return PrefsHelper.getInstance().getString2(AppConstants.sessionIdKey, "");
        } else {
            return "";
        }

    }

    public boolean isReady() {
        return ready;
    }

    /**
     * 保存绑定的第三方用户
     */
    public void saveUserBinding(UserModel user) {
        // Unlike saveUser, this also stores the binding flag, and does not touch is_read or the
        // session id.
        this.user = user;
        PrefsHelper.getInstance().putString(AppConstants.userIdKey, user.id);
        PrefsHelper.getInstance().putString(AppConstants.isBindingKey, user.isbinding);
        PrefsHelper.getInstance().putString(AppConstants.userNameKey, this.user.nickname);
        PrefsHelper.getInstance().putString(AppConstants.userHeadKey, this.user.avatar_img);
        PrefsHelper.getInstance().putString(AppConstants.userPhoneKey, this.user.telephone);
    }

    /**
     * 清除用户数据
     */
    public void clearUser() {
        // A fresh model comes first, so the getters' preference fallbacks then find the blanked
        // values.
        user = new UserModel();
        // isReadKey, isBindingKey and the student info keys are not cleared here.
        PrefsHelper.getInstance().putString(AppConstants.userIdKey, "");
        PrefsHelper.getInstance().putString(AppConstants.userNameKey, "");
        PrefsHelper.getInstance().putString(AppConstants.userPhoneKey, "");
        PrefsHelper.getInstance().putString(AppConstants.userHeadKey, "");
        PrefsHelper.getInstance().putString(AppConstants.sessionIdKey, "");
        // The unread counters use literal key names and are zeroed rather than removed.
        PrefsHelper.getInstance().putInt("unread_msg_system", 0);
        PrefsHelper.getInstance().putInt("unread_msg_trade", 0);
        PrefsHelper.getInstance().putInt("unread_msg_school", 0);
        PrefsHelper.getInstance().putInt(AppConstants.searchAttentionCountKey, 0);
        PrefsHelper.getInstance().putInt(AppConstants.searchFansCountKey, 0);
    }

    /**
     * 学生信息
     */
    public void saveStudentInfo(StudentInformationModel studentInformationModel) {
        // The argument must be non-null: it is assigned and then dereferenced to store six of its
        // fields.
        studentInfo = studentInformationModel;
        PrefsHelper.getInstance().putString(AppConstants.titleKey, studentInformationModel.title);
        PrefsHelper.getInstance().putString(AppConstants.ageNumKey, studentInformationModel.age_num);
        PrefsHelper.getInstance().putString(AppConstants.sexIdKey, studentInformationModel.sex_id);
        PrefsHelper.getInstance().putString(AppConstants.telephoneKey, studentInformationModel.telephone);
        PrefsHelper.getInstance().putString(AppConstants.noteTextKey, studentInformationModel.note_texta);
        PrefsHelper.getInstance().putString(AppConstants.basicStudyIdKey, studentInformationModel.xuexijichu_id);
    }
}
