package app.comment.view;

import app.service.ShareService;
import d.p.c.a.n_2;

/**
 * Empty class; CommentPresenterImpl passes a new instance to kodein.c when bit 2 is set.
 */
public final class CommentModel extends n_2<ShareService> {

}
