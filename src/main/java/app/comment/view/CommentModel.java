package app.comment.view;

import app.service.ShareService;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Empty class; CommentPresenterImpl passes a new instance to kodein.Instance when bit 2 is set.
 */
public final class CommentModel extends TypeReference<ShareService> {

}
