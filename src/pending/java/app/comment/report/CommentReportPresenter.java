package app.comment.report;

import app.service.ShareService;
import d.p.c.a.n_2;

/**
 * Declares no members of its own; all behaviour comes from n_2<ShareService>.
 */
public final class CommentReportPresenter extends n_2<ShareService> {

}
