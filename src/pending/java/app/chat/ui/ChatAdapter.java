/*
 * Renders chat entries in a RecyclerView as text rows or image rows, chosen by each entity's type.
 * A text row builds one SpannableString from the sender prefix plus the content. It then layers on
 * the teacher flag, the name and content colours, clickable name and link spans, and emoji images.
 * The prefix length is the offset that moves every content match into the composed text. An image
 * row shows the styled sender name and loads the message content into an image view with Glide.
 * Click listeners and spans read the adapter's items at click time, so their stored positions must
 * still index the bound item.
 */
package app.chat.ui;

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
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravotec.cloundclass.view.ZoneLongPressTextView;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCUser;

import app.chat.room.R;
import app.chat.room.emoji.EmojiRegistry;
import app.chat.room.model.An3Message;
import app.chat.model.ChatEntity;
import app.chat.base.BaseRecyclerAdapter;
import app.text.SignedText;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatAdapter extends BaseRecyclerAdapter<ChatEntity> {

    /**
     * The bounds are set once in the constructor to the intrinsic size, because ImageSpan draws
     * the drawable inside its bounds.
     */
    public Drawable teacherFlag;

    public ClipboardManager clipboard;
    /**
     * Copy popup inflated from copy_popup_layout. popupWidth and popupHeight hold its measured
     * size, which is known before it is first shown.
     */
    public PopupWindow copyPopup;
    public int popupWidth;
    public int popupHeight;
    public FrameLayout copyLayout;
    public int[] location = new int[2];

    /**
     * Extra link ranges, with offsets relative to the message content. The list is cleared at the
     * start of every text bind, and each entry becomes a LinkSpan shifted by the prefix length.
     */
    public ArrayList<SpanRange> spanRanges = new ArrayList<>();
    public z.b.a.c eventBus;
    public CCAtlasClient atlasClient;
    /**
     * Only mode 0 makes the sender name on other users' messages clickable.
     */
    public int mode;

    public ChatAdapter(Context context, int mode) {
        super(context);
        Pattern.compile("");
        eventBus = z.b.a.c.c();
        atlasClient = CCAtlasClient.getInstance();
        this.mode = mode;
        this.teacherFlag = this.context.getResources().getDrawable(R.drawable.chat_teacher_flag);
        teacherFlag.setBounds(0, 0, teacherFlag.getIntrinsicWidth(), teacherFlag.getIntrinsicHeight());
        View layout = LayoutInflater.from(context).inflate(R.layout.copy_popup_layout, null);
        this.copyLayout = (FrameLayout) layout.findViewById(R.id.id_copy_layout);
        // Measuring with UNSPECIFIED lets the detached layout report its natural size, which is
        // read into popupWidth and popupHeight below.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.copyPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        copyPopup.setBackgroundDrawable(new BitmapDrawable());
        this.popupWidth = layout.getMeasuredWidth();
        this.popupHeight = layout.getMeasuredHeight();
        this.clipboard = (ClipboardManager) context.getSystemService("");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Type 0 is a text message and every other value uses the image layout. This split must
        // match the one in createViewHolder.
        if (viewType == 0) {
            return R.layout.chat_item_layout;
        } else {
            return R.layout.chat_img_layout;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int id = items.get(position).type;
        return id;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View layoutView, int viewType) {
        if (viewType == 0) {
            return new TextMessageHolder(layoutView);
        } else {
            return new ImageMessageHolder(layoutView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder2 baseHolder = (BaseViewHolder2) holder;
        ChatEntity info = items.get(position);
        if (baseHolder instanceof TextMessageHolder) {
            spanRanges.clear();
            String rawMessage = info.content;
            String composed = info.userRole == 0 ?
                    SignedText.joinSigned(SignedText.newBuilder(""), info.userName, "", rawMessage) :
                    SignedText.joinSigned(new StringBuilder(), info.userName, "", rawMessage);
            // The prefix uses the same builder choice and name as composed. Its length, nameLen,
            // is therefore the index where rawMessage starts inside composed, and every content
            // offset below is shifted by it.
            String prefix = SignedText.joinPrefix(info.userRole == 0 ? SignedText.newBuilder(""): new StringBuilder(), info.userName, "");
            int nameLen = prefix.length();
            SpannableString message = new SpannableString(composed);
            if (info.userRole == 0) {
                ImageSpan flagSpan = new ImageSpan(teacherFlag, ImageSpan.ALIGN_BOTTOM);
                // For teachers (userRole 0) only, the flag image is drawn in place of characters 0
                // to 4 of composed.
                message.setSpan(flagSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            int nameColor = Color.parseColor((info.isSelf ? "" : "") + ContextCompat.getColor(this.context, R.color.y14));
            ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(nameColor);
            // The name colour covers 0 to nameLen and the content colour covers nameLen to the
            // end, so every character gets exactly one colour span.
            message.setSpan(nameColorSpan, 0, nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan contentColorSpan = new ForegroundColorSpan(Color.parseColor(""));
            message.setSpan(contentColorSpan, nameLen, composed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The UserNameSpan keeps the adapter position so that the entity can be looked up at
            // click time.
            if (mode == 0 && !info.isSelf) {
                message.setSpan(new UserNameSpan(position), 0, nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 标记消息正文中的链接
            Pattern linkPattern = Pattern.compile("");
            Matcher matcher = linkPattern.matcher(info.content);
            // Matches come from info.content, so start and end are shifted by nameLen. For
            // example, with nameLen 6, a link at content offsets 3 to 20 is spanned at 9 to 26.
            while (matcher.find()) {
                message.setSpan(new LinkSpan(matcher.group()), matcher.start() + nameLen, matcher.end() + nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for (SpanRange range : spanRanges) {
                message.setSpan(new LinkSpan(range.text), range.start + nameLen, range.end + nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextMessageHolder textHolder = (TextMessageHolder) baseHolder;
            // One LinkMovement is created lazily and shared by every text row of every adapter, so
            // its lastClickTime is shared as well.
            if (LinkMovement.instance == null) {
                LinkMovement.instance = new LinkMovement();
            }
            textHolder.contentView.setMovementMethod(LinkMovement.instance);
            textHolder.contentView.setText(replaceEmoji(message, nameLen));
            // The long-press zone runs from nameLen to the end of the message, which is the
            // content after the sender prefix.
            textHolder.contentView.setLongPressZone(nameLen, message.length());
            textHolder.contentView.setOnZoneLongPressedListener(new ZonePopupLongClickListener(this, baseHolder, rawMessage));
        } else {
            if (info.isSelf) {
                ((ImageMessageHolder) baseHolder).nameText.setTextColor(Color.parseColor("" + ContextCompat.getColor(this.context, R.color.y14)));
            } else {
                ((ImageMessageHolder) baseHolder).nameText.setTextColor(Color.parseColor("" + ContextCompat.getColor(this.context, R.color.y14)));
            }
            // Image rows show only the name. Teachers get the same builder prefix as text rows, so
            // the flag over characters 0 to 4 lines up.
            String composed = info.userRole == 0 ?
                    SignedText.newBuilder("").append(info.userName).toString() :
                    info.userName;
            SpannableString message = new SpannableString(composed);
            if (info.userRole == 0) {
                ImageSpan flagSpan = new ImageSpan(teacherFlag, ImageSpan.ALIGN_BOTTOM);
                message.setSpan(flagSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (mode == 0 && !info.isSelf) {
                message.setSpan(new UserNameSpan(position), 0, info.userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ImageMessageHolder imageHolder = (ImageMessageHolder) baseHolder;
            // Image rows use the platform LinkMovementMethod rather than LinkMovement, so a tap on
            // the name has no long-press timeout check.
            imageHolder.nameText.setMovementMethod(LinkMovementMethod.getInstance());
            imageHolder.nameText.setText(message);
            // Glide loads info.content as the image source and first shows a thumbnail at a tenth
            // of the full size.
            com.bumptech.glide.Glide.with(this.context)
                    .load(info.content)
                    .thumbnail(0.1f)
                    .into(imageHolder.avatarView);
            imageHolder.avatarView.setOnClickListener(new MessageClickListener(position));
        }
    }

    /**
     * Looks for emoji keys only in the text after skip and covers each known key with an ImageSpan
     * on the same SpannableString, which is then returned. Keys absent from
     * EmojiRegistry.emojiNames stay as text. Substring offsets are shifted back by skip: with skip
     * 6, a key at 2 to 6 is spanned at 8 to 12. Every occurrence decodes its bitmap again.
     * extractThumbnail is given the bitmap's own width and height, so the image keeps its size.
     */
    private CharSequence replaceEmoji(SpannableString message, int skip) {
        String content = message.toString().substring(skip);
        Matcher matcher = EmojiRegistry.emojiPattern.matcher(content);
        while (matcher.find()) {
            String emojiKey = matcher.group();
            int index = EmojiRegistry.emojiNames.indexOf(emojiKey);
            if (index == -1) {
                continue;
            }
            Bitmap emojiBitmap = BitmapFactory.decodeResource(context.getResources(), EmojiRegistry.emojiResIds[index]);
            Bitmap thumb = ThumbnailUtils.extractThumbnail(emojiBitmap, emojiBitmap.getWidth(), emojiBitmap.getHeight());
            message.setSpan(new ImageSpan(context, thumb), matcher.start() + skip, matcher.end() + skip, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }

    public final class MessageClickListener implements View.OnClickListener {

        public int position;

        public MessageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            String url = items.get(position).content;
            // The content at the stored position is wrapped with code 12288 in an An3Message and
            // passed to eventBus.b.
            An3Message message = new An3Message(12288, url);
            eventBus.b(message);
        }
    }

    /**
     * On ACTION_DOWN over a ClickableSpan, this movement method selects the span's text and
     * records the time. DOWN and UP that miss every span clear the selection, and all other
     * actions go straight to the platform handler.
     */
    public static final class LinkMovement extends LinkMovementMethod {

        public long lastClickTime;
        public static final long longPressTimeout;
        public static LinkMovement instance;

        static {
            // The long-press timeout is read once when the class loads. It is in milliseconds,
            // matching the currentTimeMillis differences it is compared with.
            longPressTimeout = ViewConfiguration.getLongPressTimeout();
        }

        // 只有在长按超时之前抬起才触发点击
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing the padding and
                // adding the scroll offset. getLineForVertical and getOffsetForHorizontal then see
                // text positions.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Querying the empty range at off returns the spans that contain that character,
                // and only the first one is used.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        if (System.currentTimeMillis() - lastClickTime < longPressTimeout) {
                            link[0].onClick(widget);
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                        lastClickTime = System.currentTimeMillis();
                    }
                    // Returning true consumes DOWN and UP on a span, so the parent movement method
                    // does not handle them too.
                    return true;
                } else {
                    Selection.removeSelection(buffer);
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    public final class LinkSpan extends ClickableSpan {

        public String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor(""));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            // Lowercases the first piece of url from the split and appends the rest unchanged. The
            // result is parsed as a Uri and started through an Intent from the adapter's context.
            String scheme = url.split("")[0];
            String rest = url.substring(scheme.length());
            String target = scheme.toLowerCase() + rest;
            Log.e("tag", "" + target);
            Uri uri = Uri.parse(target);
            Intent intent = new Intent("", uri);
            context.startActivity(intent);
        }
    }

    /**
     * Clickable span on another user's name. onClick reads the entity at position again and
     * returns at once if that userId appears in the client's user list. Otherwise, for role 2
     * senders only, it fills a CCUser with the entity's name, id and role.
     */
    public final class UserNameSpan extends ClickableSpan {

        public int position;

        public UserNameSpan(int position) {
            this.position = position;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            String userId = items.get(position).userId;
            if (atlasClient.getUserList() != null && atlasClient.getUserList().size() > 0) {
                for (CCUser user : atlasClient.getUserList()) {
                    String id = user.getUserId();
                    if (userId.equals(id)) return;
                }
            }
            if (items.get(position).userRole == 2) {
                CCUser clickUser = new CCUser();
                clickUser.setUserName(items.get(position).userName);
                clickUser.setUserId(userId);
                clickUser.setUserRole(items.get(position).userRole);
            }
        }
    }

    public final class CopyClickListener implements View.OnClickListener {

        public String text;

        public CopyClickListener(String text) {
            this.text = text;
        }

        @Override
        public void onClick(View v) {
            clipboard.setText(text);
            copyPopup.dismiss();
        }
    }

    /**
     * Sets the anchor to INVISIBLE, which keeps its layout space, when the popup closes.
     */
    public final class PopupDismissListener implements PopupWindow.OnDismissListener {

        public View anchorView;

        public PopupDismissListener(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void onDismiss() {
            anchorView.setVisibility(View.INVISIBLE);
        }
    }

    public final class SpanRange {
        public String text;
        public int start;
        public int end;
    }

    /**
     * contentView must be a ZoneLongPressTextView because the bind calls its zone methods.
     */
    public final class TextMessageHolder extends BaseViewHolder2 {

        public ZoneLongPressTextView contentView;
        public FrameLayout longPressFlag;

        public TextMessageHolder(View itemView) {
            super(itemView);
            contentView = (ZoneLongPressTextView) itemView.findViewById(R.id.id_chat_item_content);
            longPressFlag = (FrameLayout) itemView.findViewById(R.id.id_chat_item_longpress_flag);
        }
    }

    public final class ImageMessageHolder extends BaseViewHolder2 {

        public TextView nameText;
        public ImageView avatarView;

        public ImageMessageHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.id_chat_img_name);
            avatarView = (ImageView) itemView.findViewById(R.id.id_chat_img_content);
        }
    }

}
