/*
 * Shows a list of chat messages in a RecyclerView using three row layouts: formatted text, a
 * remote image, and an emoji picture bundled in assets. getItemViewType picks a row type from each
 * message's content type and content, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills the row through the holder's bind method, or inline for emoji rows.
 * The adapter keeps the caller's list by reference and reads it by position on each call, so the
 * list must match what getItemCount last reported.
 */
package app.chat.ui2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.cp.base.entity.MessageContentType;
import com.allalix.cp.base.entity.MessageItem;

import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import app.ids.StringIds;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other and from the base adapter's
     * default type 0.
     */
    private static final int MESSAGE_TYPE_TEXT = 1001;
    private static final int MESSAGE_TYPE_IMAGE = 1002;
    private static final int MESSAGE_TYPE_EMJOY = 1003;

    /**
     * Held by reference, so changes made to the caller's list show up once the adapter is
     * notified.
     */
    public List<MessageItem> messages;
    public Context context;

    public ChatAdapter(Context context, List<MessageItem> messages) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts to the holder class that onCreateViewHolder built for the same view
        // type, so the two switches must stay in step; rows of any other type get no binding here.
        switch (getItemViewType(position)) {
            case MESSAGE_TYPE_TEXT:
                ((TextViewHolder) holder).bind(messages.get(position));
                break;
            case MESSAGE_TYPE_IMAGE:
                ((ImageViewHolder) holder).bind(messages.get(position));
                break;
            case MESSAGE_TYPE_EMJOY:
                EmojiViewHolder emojiViewHolder = ((EmojiViewHolder) holder);
                MessageItem item = messages.get(position);
                emojiViewHolder.nameView.setText(item.getSenderName()+":");
                String emjoy = item.getContent();
                if (Pattern.matches("", emjoy)) {
                    AssetManager es = context.getAssets();
                    // The content must contain an underscore, or split[1] throws.
                    String[] split = emjoy.split("_");
                    String str = split[1];
                    // Dropping the last character and adding .png gives the asset name; for
                    // content x_smile], the piece smile] becomes smile.png.
                    str = str.substring(0, str.length() - 1) + ".png";
                    // The stream is closed in finally even if decoding throws, and a failure to
                    // open or close it is only printed, leaving the image view unchanged.
                    try {
                        InputStream in = es.open(str);
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            emojiViewHolder.contentView.setImageBitmap(bitmap);
                        } finally {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, so the adapter can be built before
        // any messages exist.
        return messages != null && messages.size() > 0 ? messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        MessageItem message = messages.get(position);
        // Null entries fall back to the base type 0, which onCreateViewHolder renders as a text
        // row.
        if (message == null)
            return super.getItemViewType(position);
        if (message.getContentType() == MessageContentType.TYPE_TEXT.getCode()) {
            // A text message whose content matches the emoji pattern is shown as an emoji row
            // instead of a text row.
            if (Pattern.matches("", message.getContent()))
                return MESSAGE_TYPE_EMJOY;
            return MESSAGE_TYPE_TEXT;
        } else if (message.getContentType() == MessageContentType.TYPE_IMAGE.getCode()) {
            return MESSAGE_TYPE_IMAGE;
        }
        // Content types other than text or image also fall back to the base type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MESSAGE_TYPE_TEXT:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_yxcp_chat, parent, false));
            case MESSAGE_TYPE_IMAGE:
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.layout_yxcp_message_image_item, parent, false));
            case MESSAGE_TYPE_EMJOY:
                return new EmojiViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.layout_yxcp_message_emjoy_item, parent, false));
        }
        // Unknown view types, including the base default, get the text layout, so a holder is
        // always returned.
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_yxcp_chat, parent, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ResourceIds.nameTv);
            imageView = (ImageView) itemView.findViewById(ResourceIds.contentIv);
        }

        public void bind(MessageItem item) {
            String imgUrl = item.getUrl();
            nameView.setText(item.getSenderName()+":");
            // Glide loads the URL asynchronously and ties the request to the view, so binding a
            // recycled row replaces its earlier load.
            Glide.with(imageView).load(imgUrl).into(imageView);
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView messageView;

        public TextViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(ResourceIds.msgTv);
        }

        public void bind(MessageItem item) {
            String msgContent = "";
            // Only text-type messages contribute a body; any other type shows an empty one.
            if (item.getContentType() == MessageContentType.TYPE_TEXT.getCode()) {
                msgContent = item.getContent();
            }
            // The name and content are HTML-escaped before they go into the live_chat_view_rule
            // format. Markup typed by users therefore shows as literal text, while markup in the
            // format string itself is rendered by Html.fromHtml.
            String resultMessage = messageView.getContext().getResources().getString(StringIds.live_chat_view_rule,
                    encodeText(item.getSenderName()), encodeText(msgContent));
            messageView.setText(Html.fromHtml(resultMessage));
        }

        private String encodeText(String text) {
            return text != null ? TextUtils.htmlEncode(text) : null;
        }
    }

    /**
     * Holds the views for emoji rows; it has no bind method because onBindViewHolder fills them
     * directly.
     */
    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView contentView;
        public EmojiViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ResourceIds.nameTv);
            contentView = (ImageView) itemView.findViewById(ResourceIds.contentIv);
        }


    }
}
