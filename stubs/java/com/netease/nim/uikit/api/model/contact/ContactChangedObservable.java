/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;

import java.util.ArrayList;
import java.util.List;

/** Tells the registered observers how the friend and black lists changed. */
public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new ArrayList<>();
    private final Observer<List<String>> sdkObserver = accounts -> {
        FriendService fs = NIMClient.getService(FriendService.class);
        List<String> black = new ArrayList<>(), white = new ArrayList<>(), friends = new ArrayList<>(), gone = new ArrayList<>();
        // Each changed account is reported twice: once as friend or deleted, and once as
        // blacklisted or not. The real UIKit reports only the changes that the SDK notification
        // names.
        for (String a : accounts) {
            (fs.isInBlackList(a) ? black : white).add(a);
            (fs.isMyFriend(a) ? friends : gone).add(a);
        }
        for (ContactChangedObserver o : new ArrayList<>(observers)) {
            if (!friends.isEmpty()) o.onAddedOrUpdatedFriends(friends);
            if (!gone.isEmpty()) o.onDeletedFriends(gone);
            if (!black.isEmpty()) o.onAddUserToBlackList(black);
            if (!white.isEmpty()) o.onRemoveUserFromBlackList(white);
        }
    };

    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
        if (register && !observers.contains(observer)) {
            observers.add(observer);
        } else if (!register) {
            observers.remove(observer);
        }
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(sdkObserver, !observers.isEmpty());
    }
}
