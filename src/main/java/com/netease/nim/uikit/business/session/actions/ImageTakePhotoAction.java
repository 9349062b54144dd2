/*
 * Chat input action that opens a camera capture screen and sends the resulting photo as an image
 * message. A click logs an analytics event and asks for the camera permission. Only when that is
 * granted does it configure the picker option and start ImageTakeActivity for a result, under a
 * request code from makeRequestCode. The captured file comes back through onPicked, which chooses
 * between a chat-room and a regular image message before sending.
 */
package com.netease.nim.uikit.business.session.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.netease.nim.uikit.common.media.imagepicker.option.DefaultImagePickerOption;
import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.netease.nim.uikit.common.media.imagepicker.ui.ImageTakeActivity;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

public class ImageTakePhotoAction extends PickImageAction {
    public ImageTakePhotoAction() {
        super(R.mipmap.icon_chat_take_pic, R.string.input_panel_take_photo, true);
    }

    @Override
    public void onClick() {
        UmengEventUtil.onEvent(getContainer().activity, "msg_item_take_image");
        XXPermissions.with(getContainer().activity)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            int request = makeRequestCode(4);
                            Activity activity = getActivity();
                            ImagePickerOption mOption = DefaultImagePickerOption.getInstance();
                            // Sets single selection with no crop, writing these settings into the
                            // object returned by DefaultImagePickerOption.getInstance().
                            mOption.setPickType(ImagePickerOption.PickType.Image).setShowCamera(true).setMultiMode(false).setSelectMax(1).setCrop(false);
                            // The Intent below carries no extras, so the option reaches the
                            // capture screen only through ImagePicker.getInstance().
                            ImagePicker.getInstance().setOption(mOption);
                            Intent intent = new Intent(activity, ImageTakeActivity.class);
                            // startActivityForResult delivers the result to the activity's
                            // onActivityResult, tagged with the request code computed above, not
                            // to this action directly.
                            activity.startActivityForResult(intent, request);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is false, the denial passes silently with no dialog.
                        if (quick) {
                            DialogUtil.showNoPermissionDialog(getContainer().activity, denied);
                        }
                    }
                });
    }

    @Override
    protected void onPicked(File file) {
        // A ChatRoom session with a non-null container uses the chat-room builder. Otherwise the
        // regular builder is used with getSessionType.
        IMMessage message = getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom
                ? ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName())
                : MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        sendMessage(message);
    }
}
