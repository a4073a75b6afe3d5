/*
 * Lists the members of the current class session in a RecyclerView and keeps the title showing the
 * room state. On create it registers with the default EventBus. Then, if SharedHolder.cacheManager
 * holds a session, it fetches members for UserSession.userId into the adapter. Every MessageEvent
 * goes to the adapter, and join or leave events also refresh the title. The EventBus registration
 * is undone in onDestroy.
 */
package com.dravotec.saas;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravotec.saas.entity.MessageEvent;
import com.dravotec.saas.entity.MessageType;
import com.allalix.base.YxBaseActivity;
import com.allalix.cp.base.entity.RoomMemberInfo;
import com.allalix.yxclassplatform.ClassSessionImpl;
import com.allalix.yxclassplatform.demo.adapter.UserAdapter;

import app.classroom.SharedHolder;
import app.classroom.UserSession;
import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import app.classroom.session.RoomMemberListListener;
import app.classroom.session.SessionHost;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

public final class UserListActivity extends YxBaseActivity {

    /**
     * Attached to the list before any members arrive; setNewData replaces its contents when the
     * fetch returns.
     */
    public UserAdapter usersAdapter = new UserAdapter();
    public EventBus eventBus = EventBus.getDefault();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_yxcp_user_list);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        ((ImageView) _$_findCachedViewById(ResourceIds.backIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserListActivity.this.finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.users);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(usersAdapter);
        // With no session, the list stays empty and the title keeps the text from the layout.
        SessionHost sessionHost = SharedHolder.cacheManager;
        if (sessionHost != null) {
            TextView titleBar = (TextView) _$_findCachedViewById(ResourceIds.titleBar);
            Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
            // The title becomes 用户列表 followed by the room state's string form in parentheses.
            titleBar.setText("用户列表" + '(' + ((ClassSessionImpl) sessionHost).getRoomState() + ')');
            ((ClassSessionImpl) sessionHost).mediaImpl.fetchMembers(UserSession.userId, "", new RoomMemberListListener() {
                @Override
                public void onMembersReceived(List<RoomMemberInfo> list) {
                    // A null list throws here instead of clearing the adapter.
                    if (list == null) {
                        Intrinsics.checkNotNullParameter(list, "members");
                        throw null;
                    }
                    usersAdapter.setNewData(list);
                }
            });
        }
    }

    /**
     * Events are delivered on the main thread, so the adapter and the title can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void processMessage(MessageEvent messageEvent) {
        TextView textView;
        StringBuilder stringBuilder;
        if (messageEvent == null) {
            Intrinsics.checkNotNullParameter(messageEvent, "message");
            throw null;
        }
        // The adapter sees every event. Only join and leave events also rebuild the title, using
        // the same format as onCreate.
        usersAdapter.handleMessageEvent(messageEvent);
        if (messageEvent.getMessageType() == MessageType.SET_USER_JOIN.getValue() || messageEvent.getMessageType() == MessageType.SET_USER_LEAVE.getValue()) {
            // The session is read again for each event rather than kept from onCreate.
            SessionHost sessionHost = SharedHolder.cacheManager;
            if (sessionHost != null) {
                textView = (TextView) _$_findCachedViewById(ResourceIds.titleBar);
                Intrinsics.checkExpressionValueIsNotNull(textView, "titleBar");
                stringBuilder = new StringBuilder();
                stringBuilder.append("用户列表");
                stringBuilder.append('(');
                stringBuilder.append(((ClassSessionImpl) sessionHost).getRoomState());
                stringBuilder.append(')');
                textView.setText(stringBuilder.toString());
            }
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache43 == null) {
            this.viewCache43 = new HashMap();
        }
        View view = (View) this.viewCache43.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache43.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache43;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public HashMap viewCache43;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }
}
