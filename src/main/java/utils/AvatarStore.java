package utils;

import com.norderen.library.bean.LoginBean;

/**
 * Keeps a newly uploaded avatar address in the stored user, so every screen shows it at once.
 */
public class AvatarStore {

    public static void save(String avatarUrl) {
        LoginBean.DataBean.UserInfoBean userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setAvatar(avatarUrl);
            UserManager.saveUserInfo(userInfo);
        }
    }
}
