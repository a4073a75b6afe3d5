/*
 * Binds classroom chat messages to rows of two kinds: view type 0 shows a styled text line, and
 * every other type shows a sender name above an image. A text row is one spannable made of a
 * sender prefix and the body. It carries a role icon, name and body colours, a clickable name,
 * link and emoji spans, and a long-press zone over the body that opens a copy popup. One popup,
 * its measured size and a location buffer are created in the constructor and shared by all rows,
 * so ZoneLongPressClickListener points them at the pressed row each time. Tapping an image posts a
 * sticky event that carries the message content.
 */
package app.classroom.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.classroom.EmojiTags;
import app.ids.DrawableRes2;
import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import app.chat.model.ChatEntity;
import app.chat.model.Message2;
import app.chat.base.BaseRecyclerAdapter;
import com.dravotec.cloundclass.view.ZoneLongPressTextView;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCUser;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseViewHolder2, ChatEntity> {
    public ClipboardManager clipboard;
    public FrameLayout copyLayout;
    public PopupWindow copyPopup;
    public int popupHeight;
    /**
     * Reused buffer for the pressed view's screen position. getLocationOnScreen fills it before
     * each popup is shown.
     */
    public int[] popupLocation = new int[2];
    public int popupWidth;
    /**
     * Link ranges relative to the message body. The list is cleared at the start of each text
     * bind, and the prefix length is added to each range when it is applied.
     */
    public ArrayList<SpanRange> spanRanges = new ArrayList<>();
    public Drawable teacherIcon;
    public Drawable tutorIcon;
    /**
     * Role of the local user. Values 0 and 4 make other senders' names clickable.
     */
    public int viewRole;
    public EventBus eventBus;
    public CCAtlasClient atlasClient;

    @Override
    public int getItemViewType(int i) {
        // The view type comes from the entity. It must be 0 for text rows, because getItemLayoutId
        // and createViewHolder treat every other value as an image row.
        return this.items.get(i).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder2 baseViewHolder2 = (BaseViewHolder2) viewHolder;
        ChatEntity entity = this.items.get(i);
        if (baseViewHolder2 instanceof TextHolder) {
            // The list is shared adapter state, so ranges left from an earlier row must not reach
            // this one.
            this.spanRanges.clear();
            String str = entity.content;
            // Both branches join the name and then the content. indexOf below is built from the
            // same pieces, so it lands exactly where the content starts.
            String str2 = (entity.userRole == 0 || entity.userRole == 4) ? "" + entity.userName + "" + str : entity.userName + "" + str;
            // Length of the sender prefix; the message body starts here.
            int indexOf = (entity.userRole == 0 || entity.userRole == 4) ? ("" + entity.userName + "").length() : (entity.userName + "").length();
            SpannableString spannableString = new SpannableString(str2);
            // the role's icon stands for the (hidden, blank) tag before the name: at most what the text holds
            if (entity.userRole == 0) {
                // Math.min keeps the icon span inside the text when the string is shorter than 5
                // characters, because setSpan throws on an end past the length.
                spannableString.setSpan(new ImageSpan(this.teacherIcon, 0), 0, Math.min(5, str2.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (entity.userRole == 4) {
                spannableString.setSpan(new ImageSpan(this.tutorIcon, 0), 0, Math.min(5, str2.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The prefix is amber on the local user's own messages and light blue on others. The
            // body, from indexOf to the end, is white.
            spannableString.setSpan(new ForegroundColorSpan(entity.isSelf ? Color.parseColor("#FFD54F") : Color.parseColor("#80D8FF")), 0, indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), indexOf, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only viewers in role 0 or 4 get a clickable name, and never on their own messages.
            // The span keeps the row position i.
            if (this.viewRole == 0 && !entity.isSelf) {
                spannableString.setSpan(new UserMentionSpan(i), 0, indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (this.viewRole == 4 && !entity.isSelf) {
                spannableString.setSpan(new UserMentionSpan(i), 0, indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Matching runs on the raw content, so each match is shifted by indexOf to cover the
            // same characters in the full line.
            Matcher matcher = Pattern.compile("").matcher(entity.content);
            while (matcher.find()) {
                spannableString.setSpan(new LinkSpan(matcher.group()), matcher.start() + indexOf, matcher.end() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Iterator<SpanRange> it = this.spanRanges.iterator();
            while (it.hasNext()) {
                SpanRange next = it.next();
                spannableString.setSpan(new LinkSpan(next.text), next.start + indexOf, next.end + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextHolder textHolder = (TextHolder) baseViewHolder2;
            // One movement method is created lazily and shared by every text row, including its
            // downTime field.
            if (ChatMovementMethod.sInstance == null) {
                ChatMovementMethod.sInstance = new ChatMovementMethod();
            }
            textHolder.textView.setMovementMethod(ChatMovementMethod.sInstance);
            SpannableString spannableString2 = spannableString;
            Context context = this.context;
            // Replace emoji tags in the message body with their images.
            Matcher matcher2 = EmojiTags.emojiTagPattern.matcher(spannableString2.toString().substring(indexOf));
            // As with links, offsets found in the body substring are shifted by indexOf. A tag
            // missing from emojiTagList stays as plain text, and each tag found decodes its bitmap
            // again.
            while (matcher2.find()) {
                String substring = matcher2.group();
                int indexOf2 = EmojiTags.emojiTagList.indexOf(substring);
                if (indexOf2 != -1) {
                    Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), EmojiTags.emojiResIds[indexOf2].intValue());
                    Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(decodeResource, decodeResource.getWidth(), decodeResource.getHeight());
                    spannableString2.setSpan(new ImageSpan(context, extractThumbnail), matcher2.start() + indexOf, matcher2.end() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textHolder.textView.setText(spannableString2);
            // The zone passed is the body range, from indexOf to the end of the text.
            textHolder.textView.setLongPressZone(indexOf, spannableString.length());
            // The listener receives str, the content without the sender prefix, as the text to
            // copy.
            textHolder.textView.setOnZoneLongPressedListener(new ZoneLongPressClickListener(this, baseViewHolder2, str));
            return;
        }
        // Image rows: the name label takes the same own/other colours as the prefix of text rows.
        if (entity.isSelf) {
            ((ImageHolder) baseViewHolder2).nameView.setTextColor(Color.parseColor("#FFD54F"));
        } else {
            ((ImageHolder) baseViewHolder2).nameView.setTextColor(Color.parseColor("#80D8FF"));
        }
        String str3 = (entity.userRole == 0 || entity.userRole == 4) ? "" + entity.userName : entity.userName;
        SpannableString spannableString3 = new SpannableString(str3);
        if (entity.userRole == 0) {
            spannableString3.setSpan(new ImageSpan(this.teacherIcon, 0), 0, Math.min(5, str3.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (entity.userRole == 4) {
            spannableString3.setSpan(new ImageSpan(this.tutorIcon, 0), 0, Math.min(5, str3.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (this.viewRole == 0 && !entity.isSelf) {
            // The clickable range covers userName.length() characters from the start of the label.
            spannableString3.setSpan(new UserMentionSpan(i), 0, entity.userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (this.viewRole == 4 && !entity.isSelf) {
            spannableString3.setSpan(new UserMentionSpan(i), 0, entity.userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ImageHolder imageHolder = (ImageHolder) baseViewHolder2;
        // Image rows use the stock LinkMovementMethod, so a tap on the name clicks at once,
        // without the long-press timing used for text rows.
        imageHolder.nameView.setMovementMethod(LinkMovementMethod.getInstance());
        imageHolder.nameView.setText(spannableString3);
        // Glide uses the content as the image source. It first shows a thumbnail at 10% size, then
        // the full image.
        com.bumptech.glide.Glide.with(this.context).load(entity.content).thumbnail(0.1f).into(imageHolder.contentView);
        // The listener keeps the position from bind time and reads the item at that position from
        // items when clicked.
        imageHolder.contentView.setOnClickListener(new ResendClickListener(i));
    }

    public ChatAdapter(Context context, int i) {
        super(context);
        Pattern.compile("");
        this.eventBus = EventBus.getDefault();
        this.atlasClient = CCAtlasClient.getInstance();
        this.viewRole = i;
        // An ImageSpan draws a Drawable within its current bounds, so each icon is given its
        // intrinsic size just below.
        this.teacherIcon = this.context.getResources().getDrawable(DrawableRes2.cd_icon_teacher);
        this.tutorIcon = this.context.getResources().getDrawable(DrawableRes2.cd_icon_zhujiao);
        this.teacherIcon.setBounds(0, 0, this.teacherIcon.getIntrinsicWidth(), this.teacherIcon.getIntrinsicHeight());
        this.tutorIcon.setBounds(0, 0, this.tutorIcon.getIntrinsicWidth(), this.tutorIcon.getIntrinsicHeight());
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.copy_popup_layout, null);
        this.copyLayout = (FrameLayout) inflate.findViewById(ResourceIds.id_copy_layout);
        // measure(0, 0) passes UNSPECIFIED specs. This gives the popup content's natural size,
        // used for centring before the popup is ever shown.
        inflate.measure(0, 0);
        // -2 is WRAP_CONTENT for both width and height, and true makes the popup focusable.
        this.copyPopup = new PopupWindow(inflate, -2, -2, true);
        this.copyPopup.setBackgroundDrawable(new BitmapDrawable());
        this.popupWidth = inflate.getMeasuredWidth();
        this.popupHeight = inflate.getMeasuredHeight();
        this.clipboard = (ClipboardManager) context.getSystemService("");
    }

    @Override
    public int getItemLayoutId(int i) {
        // Must match getItemViewType: 0 is a text row and any other value an image row.
        // createViewHolder follows the same split.
        if (i == 0) {
            return LayoutRes2.chat_item_layout;
        }
        return LayoutRes2.chat_img_layout;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view, int i) {
        if (i == 0) {
            return new TextHolder(view);
        }
        return new ImageHolder(view);
    }

    public final class TextHolder extends BaseViewHolder2 {
        /**
         * Marker shown while the copy popup opened from this row is up, and hidden again by
         * PopupDismissListener.
         */
        public FrameLayout longPressFlag;
        public ZoneLongPressTextView textView;

        public TextHolder(View view) {
            super(view);
            this.textView = (ZoneLongPressTextView) view.findViewById(ResourceIds.id_chat_item_content);
            this.longPressFlag = (FrameLayout) view.findViewById(ResourceIds.id_chat_item_longpress_flag);
        }
    }

    public final class ImageHolder extends BaseViewHolder2 {
        public ImageView contentView;
        public TextView nameView;

        public ImageHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(ResourceIds.id_chat_img_name);
            this.contentView = (ImageView) view.findViewById(ResourceIds.id_chat_img_content);
        }
    }

    // Handles span clicks only for taps shorter than a long press.
    public static final class ChatMovementMethod extends LinkMovementMethod {
        /**
         * A tap held at least this long does not count as a click.
         */
        public static final long longPressTimeout = ViewConfiguration.getLongPressTimeout();
        public static ChatMovementMethod sInstance;
        public long downTime;

        @Override
        public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // Only ACTION_DOWN (0) and ACTION_UP (1) are handled here. All other actions go
            // straight to LinkMovementMethod.
            if (action == 1 || action == 0) {
                // The touch point becomes a text offset by removing the padding, adding the
                // scroll, and then asking the layout for the line and the character in it.
                int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
                int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
                int scrollX = x + textView.getScrollX();
                int scrollY = y + textView.getScrollY();
                Layout layout = textView.getLayout();
                int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), (float) scrollX);
                ClickableSpan[] clickableSpanArr2 = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
                if (clickableSpanArr2.length != 0) {
                    // On up, the first span under the finger is clicked only if released before
                    // the long-press timeout. With a 500 ms timeout, a 300 ms tap clicks and a 700
                    // ms hold does not. On down, the span is selected and the time is stored.
                    if (action == 1) {
                        if (System.currentTimeMillis() - this.downTime < longPressTimeout) {
                            clickableSpanArr2[0].onClick(textView);
                        }
                    } else {
                        Selection.setSelection(spannable, spannable.getSpanStart(clickableSpanArr2[0]), spannable.getSpanEnd(clickableSpanArr2[0]));
                        this.downTime = System.currentTimeMillis();
                    }
                    return true;
                }
                // A touch outside every clickable span clears the selection before the default
                // handling runs.
                Selection.removeSelection(spannable);
            }
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
    }

    public final class SpanRange {
        public int end;
        public int start;
        public String text;
    }

    public final class UserMentionSpan extends ClickableSpan {
        public int position;

        public UserMentionSpan(int i) {
            this.position = i;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Because super is not called, the name keeps its ForegroundColorSpan colour and only
            // the underline is turned off.
            textPaint.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            String str = ChatAdapter.this.items.get(this.position).userId;
            // Returns without doing anything when the sender's id matches a user in the client's
            // current user list.
            if (ChatAdapter.this.atlasClient.getUserList() != null && ChatAdapter.this.atlasClient.getUserList().size() > 0) {
                Iterator<CCUser> it = ChatAdapter.this.atlasClient.getUserList().iterator();
                while (it.hasNext()) {
                    if (str.equals(it.next().getUserId())) {
                        return;
                    }
                }
            }
            if (ChatAdapter.this.items.get(this.position).userRole == 2) {
                CCUser cCUser = new CCUser();
                cCUser.setUserName(ChatAdapter.this.items.get(this.position).userName);
                cCUser.setUserId(str);
                cCUser.setUserRole(ChatAdapter.this.items.get(this.position).userRole);
            }
        }
    }

    public final class PopupDismissListener implements PopupWindow.OnDismissListener {
        public View anchorView;

        public PopupDismissListener(View view) {
            this.anchorView = view;
        }

        @Override
        public void onDismiss() {
            // Hides the long-press marker of the row that opened the popup.
            this.anchorView.setVisibility(View.INVISIBLE);
        }
    }

    public final class CopyClickListener implements View.OnClickListener {
        public String text;

        public CopyClickListener(String str) {
            this.text = str;
        }

        @Override
        public void onClick(View view) {
            // Copies the message text, then closes the shared popup, which also runs its dismiss
            // listener.
            ChatAdapter.this.clipboard.setText(this.text);
            ChatAdapter.this.copyPopup.dismiss();
        }
    }

    public final class ResendClickListener implements View.OnClickListener {
        public int position;

        public ResendClickListener(int i) {
            this.position = i;
        }

        @Override
        public void onClick(View view) {
            // A sticky post keeps the latest event for subscribers that register later.
            ChatAdapter.this.eventBus.postSticky(new Message2(12288, ChatAdapter.this.items.get(this.position).content));
        }
    }

    public final class LinkSpan extends ClickableSpan {
        public String url;

        public LinkSpan(String str) {
            this.url = str;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Links are light blue and underlined, unlike the name span.
            textPaint.setColor(Color.parseColor("#82B1FF"));
            textPaint.setUnderlineText(true);
        }

        @Override
        public void onClick(View view) {
            // The first element of the split is lowercased, and the rest of the url is appended
            // unchanged before parsing.
            String str = this.url.split("")[0];
            Uri parse = Uri.parse(str.toLowerCase() + this.url.substring(str.length()));
            Intent intent = new Intent("", parse);
            ChatAdapter.this.context.startActivity(intent);
        }
    }
}
