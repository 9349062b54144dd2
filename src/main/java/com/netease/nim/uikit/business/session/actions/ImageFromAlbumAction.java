/*
 * Chat input action that lets the user pick one image from the album and sends it in the current
 * session. A click is refused with a toast when the action's icon is not the default image icon.
 * Otherwise the action requests storage permissions and launches the image picker only if both are
 * granted. The picked file arrives in onPicked, which builds a chat-room or regular image message
 * and sends it.
 */
package com.netease.nim.uikit.business.session.actions;

import android.Manifest;

import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.media.imagepicker.option.DefaultImagePickerOption;
import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

public class ImageFromAlbumAction extends PickImageAction {
    /**
     * Only fills in the number shown in the refusal toast; the check itself never reads it.
     */
    private int sendImageLevel = 1;

    public ImageFromAlbumAction() {
        super(R.mipmap.icon_chat_image, R.string.input_panel_photo, true);
    }

    public int getSendImageLevel() {
        return sendImageLevel;
    }

    public void setSendImageLevel(int sendImageLevel) {
        this.sendImageLevel = sendImageLevel;
    }

    @Override
    public void onClick() {
        // The gate compares icon resources rather than any level, so whatever swaps this action's
        // icon also decides whether picking is allowed.
        if (getIconResId() != R.mipmap.icon_chat_image) {
            ToastHelper.showToast(getActivity(), "亲密等级达到" + sendImageLevel + "级，才可以发送哦~");
            return;
        }
        UmengEventUtil.onEvent(getContainer().activity, "msg_item_image");
        XXPermissions.with(getContainer().activity)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // When all is false, a partial grant launches nothing and shows no dialog.
                        if (all) {
                            int request = makeRequestCode(4);
                            ImagePickerOption mOption = DefaultImagePickerOption.getInstance().setCrop(false);
                            // Multi mode is turned on, but selection is capped at one image, and a
                            // camera tile is offered inside the picker.
                            mOption.setPickType(ImagePickerOption.PickType.Image).setMultiMode(true).setSelectMax(1).setShowCamera(true);
                            ImagePickerLauncher.selectImage(getActivity(), request, mOption);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            DialogUtil.showNoPermissionDialog(getContainer().activity, denied);
                        }
                    }
                });
    }

    @Override
    protected void onPicked(File file) {
        // Only a non-null container in a ChatRoom session uses the chat-room builder. Every other
        // case, including a null container, uses MessageBuilder with getSessionType. The file name
        // becomes the image's display name.
        IMMessage message = getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom ? ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName()) : MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        sendMessage(message);
    }
}
