/*
 * Routes a freshly logged-in user onward. It stores the user as the login bean, shows an
 * ownership-transfer notice first when the user is flagged, then opens either the community
 * chooser or the main screen. It also groups phone digits for display.
 */
package com.ralveno.login;

import android.content.Context;
import android.text.TextUtils;

import com.ralveno.App;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.login.entity.User;
import com.ralveno.widget.CommonDialog;

public class LoginHelper {
    public static void jump(Context context, User user) {
        // The login bean is stored before any branching, so it is already set while the notice
        // dialog waits.
        App.setLoginBean(user);
        if(!user.ownerChange){
            jumpPage(context, user);
        }else{
            // The cancel button is hidden and cancel does nothing, so confirm is the only way
            // onward.
            new CommonDialog(context)
                    .setCancelVisiable(false).setConfirmText("知道了")
                    .setMsg("您的房屋已过户的，已过户房屋信息将自动解绑，历史数据请联系物业查询。")
                    .setCallback(new CommonDialog.DialogClickCallback() {
                        @Override
                        public void confirm() {
                            jumpPage(context, user);
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
        }
    }

    public static void jumpPage(Context context,User user){
        if(TextUtils.isEmpty(user.projectId)){
            ChooseCommunityActivity.start(context, true);
        }else{
            // MainActivity is started only after the user's project, room and building ids are
            // copied into App.
            App.projectId = user.projectId;
            App.roomId = user.roomId;
            App.buildId = user.buildId;
            MainActivity.start(context);
        }
    }
    /**
     * Splits the number into groups of 3, 4 and the rest; for example, 13812345678 becomes "138
     * 1234 5678". Null or empty input returns an empty string; any other input must have at least
     * 7 characters.
     */
    public static String formatPhone(String mobile){
        if(TextUtils.isEmpty(mobile)) return "";

        String head = mobile.substring(0, 3);
        String tail = mobile.substring(7);
        return head + " " + mobile.substring(3, 7) + " " + tail;
    }
}
