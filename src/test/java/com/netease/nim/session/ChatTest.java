/*
 * Robolectric tests of the one-to-one chat against the backend replacement, with users a (100
 * diamonds) and b created fresh in setUp. A test signs the IM client in as one user and opens the
 * chat through SessionHelper, the way the app does. It then checks the backend's stored messages
 * through ImSeed, the text on screen through Host.texts, or the receiving side. To see the
 * receiving side, it signs the same client in as the peer. Sending goes through the real input box
 * and buttons, found by their text.
 */
package com.netease.nim.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import com.netease.nim.ImHost;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.extension.CustomGiftAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.netease.nim.uikit.R;

import backend.ImSeed;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private State.User a, b;

    @Before
    public void setUp() {
        Host.backend();
        // ImHost.user stores the third argument as cash, so a has 100 diamonds and b has none.
        a = ImHost.user("阿甲", "MALE", 100);
        b = ImHost.user("小乙", "FEMALE", 0);
    }

    /** The chat with peer, opened the way the app opens it. */
    private Activity chat(State.User peer) {
        Application app = RuntimeEnvironment.getApplication();
        // startP2PSession only records an intent on the shadow application; the activity is then
        // built from that intent so the extras the helper sets reach P2PMessageActivity.
        SessionHelper.startP2PSession(app, String.valueOf(peer.id));
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(P2PMessageActivity.class, next).setup().get();
        Host.await(() -> true);
        return chat;
    }

    private void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        // The first EditText under the decor view is taken to be the message input.
        ImHost.find(root, EditText.class, null).setText(text);
        ImHost.click(root, "发送");
    }

    @Test
    public void textReachesThePeersRecentContactsAndChat() {
        ImHost.signIn(a);
        int before = ImSeed.messages();
        send(chat(b), "你好呀");
        // Comparing with the count taken before sending proves that exactly one message was stored
        // for this send.
        assertTrue(Host.await(() -> ImSeed.messages() == before + 1));

        // Signing the same client in as b turns it into the receiving side; the recent contact
        // keyed by a's id should carry the text and one unread message.
        ImHost.signIn(b);
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(String.valueOf(a.id), SessionTypeEnum.P2P);
        assertEquals("你好呀", recent.getContent());
        assertEquals(1, recent.getUnreadCount());
        Activity chat = chat(a);
        assertTrue(Host.texts(chat.getWindow().getDecorView()).contains("你好呀"));
        // Opening a's chat as b is expected to bring the unread count back to zero.
        assertTrue(Host.await(() -> recent.getUnreadCount() == 0));
    }

    /** The call sheets show the peer's prices per minute, from the chat room state fetched as the chat opens. */
    @Test
    public void theCallSheetsShowThePeersPricesPerMinute() {
        // Only b's video price is seeded; the test expects the audio sheet to show 20 and the
        // video sheet to show the seeded 50.
        backend.Backend.state().wallet.prices.put(b.id, 50);
        ImHost.signIn(a);
        View root = chat(b).getWindow().getDecorView();
        // The sheets read their prices from GlobalConfig, so the test waits for the chat's room
        // state to arrive there before tapping.
        assertTrue(Host.await(() -> "50钻石/分钟".equals(com.velvifen.commonlibrary.GlobalConfig.getInstance().getVideoTypeMsg())));
        Host.tap(root, "语音通话");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("20钻石/分钟", ((TextView) sheet.findViewById(com.xiaoxu.tiancheng.R.id.tvAudioPrice)).getText().toString());
        // The audio sheet is cancelled before the video sheet is opened, so the latest dialog read
        // next is the video sheet.
        Host.tap(sheet.findViewById(com.xiaoxu.tiancheng.R.id.tv_cancel));
        Host.tap(root, "视频通话");
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("50钻石/分钟", ((TextView) sheet.findViewById(com.xiaoxu.tiancheng.R.id.tvVideoPrice)).getText().toString());
    }

    @Test
    public void aGiftShowsAsAGiftMessageOnBothSides() {
        ImHost.signIn(a);
        CustomGiftAttachment gift = new CustomGiftAttachment();
        gift.setGiftId("1");
        gift.setContent("玫瑰");
        gift.setPrice("10");
        gift.setNums("3");
        IMMessage m = MessageBuilder.createCustomMessage(String.valueOf(b.id), SessionTypeEnum.P2P, "送礼物", gift);
        m.setSubtype(100);
        NIMClient.getService(MsgService.class).sendMessage(m, false);
        // Sent straight through the SDK rather than the UI, so the count of 1 is the gift alone.
        assertTrue(Host.await(() -> ImSeed.messages() == 1));
        // The sender sees the gift as a cost, price 10 times count 3 with a minus sign; the
        // receiver below sees the same numbers with a plus sign.
        assertTrue(Host.texts(chat(b).getWindow().getDecorView()).contains("-10 x 3 钻石"));

        ImHost.signIn(b);
        assertTrue(Host.texts(chat(a).getWindow().getDecorView()).containsAll(java.util.List.of("Ta送来的礼物", "玫瑰 x 3", "+10 x 3 钻石")));
    }

    @Test
    public void aGiftFromTheGiftBoardShowsInTheOpenChat() {
        ImHost.signIn(a);
        // The test relies on MainActivity being set up, with this preference and the socket
        // service bound, before the gift event is posted.
        com.velvifen.commonlibrary.util.SP.put("first_info", true);
        com.velvifen.miyou.modules.MainActivityTest.bindSocketService(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(com.velvifen.miyou.modules.MainActivity.class).setup();
        Activity chat = chat(b);
        // The only count in these arguments is the 2, which is why the open chat is expected to
        // show "玫瑰 x 2".
        com.velvifen.commonlibrary.network.bean.SendGiftBean gift = new com.velvifen.commonlibrary.network.bean.SendGiftBean(
                0, "1", "送给蜜友的礼物", "玫瑰", "", "", "10", String.valueOf(b.id), 2, "", false);
        gift.setSource("shop");
        org.greenrobot.eventbus.EventBus.getDefault().post(gift);
        assertTrue(Host.await(() -> Host.texts(chat.getWindow().getDecorView()).contains("玫瑰 x 2")));
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedAndReachesThePeer() throws Exception {
        ImHost.signIn(a);
        Activity chat = chat(b);
        // Storage permissions are granted up front; the test then expects tapping 相册 to start a
        // GET_CONTENT picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImHost.click(chat.getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Hands a real temp file back as the picker's result, as the system picker would.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(Host.await(() -> ImSeed.messages() == 1));

        ImHost.signIn(b);
        IMMessage got = NIMClient.getService(MsgService.class).querySessionMessagesBlock(String.valueOf(a.id), SessionTypeEnum.P2P).get(0);
        assertEquals(MsgTypeEnum.image, got.getMsgType());
        // A URL under /nim/file/ shows that the picture was uploaded to the backend's IM file
        // store, not sent as a local path.
        assertTrue(((ImageAttachment) got.getAttachment()).getUrl().contains("/nim/file/"));
    }

    @Test
    public void quickRepliesAreAddedDeletedAndSentFromTheSheet() {
        ImHost.signIn(a);
        FragmentActivity chat = (FragmentActivity) chat(b);
        ImHost.click(chat.getWindow().getDecorView(), "快捷回复");
        // The sheet is found by its fragment tag and then awaited, since its dialog only shows
        // once the fragment transaction has run.
        DialogFragment sheet = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("swift_message");
        Host.await(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        View page = sheet.getDialog().getWindow().getDecorView();
        page.findViewById(R.id.tvAddSwiftMessage).performClick();
        ((EditText) page.findViewById(R.id.edtContent)).setText("今天过得怎么样");
        page.findViewById(R.id.tvSure).performClick();
        assertTrue(Host.await(() -> ImSeed.quickReplies(a) == 1 && "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        // Cancelling the add form returns to the list, which should now hold the reply just added.
        ImHost.click(page, "取消");
        assertTrue(Host.await(() -> Host.texts(page).contains("今天过得怎么样")));
        ImHost.click(page, "删除");
        assertTrue(Host.await(() -> ImSeed.quickReplies(a) == 0 && !Host.texts(page).contains("今天过得怎么样")));

        // This reply is one the sheet offers without being added here; tapping it sends it as a
        // message and removes the sheet.
        ImHost.click(page, "你平时喜欢做什么？");
        assertTrue(Host.await(() -> ImSeed.messages() == 1 && !sheet.isAdded()));
        assertTrue(Host.texts(chat.getWindow().getDecorView()).contains("你平时喜欢做什么？"));
    }

    @Test
    public void aMessageToSomeoneWhoBlacklistedTheSenderIsRefused() {
        ImHost.signIn(b);
        // b blacklists a first, and the wait ensures the blacklist is in place before the client
        // switches to a.
        NIMClient.getService(FriendService.class).addToBlackList(String.valueOf(a.id));
        Host.await(() -> NIMClient.getService(FriendService.class).isInBlackList(String.valueOf(a.id)));

        ImHost.signIn(a);
        Activity chat = chat(b);
        send(chat, "在吗");
        // A refused message shows only a toast; nothing is stored on the backend and the text does
        // not stay in the chat.
        assertTrue(Host.await(() -> "对方已将你拉黑，消息发送失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ImSeed.messages());
        assertTrue(!Host.texts(chat.getWindow().getDecorView()).contains("在吗"));
    }
}
