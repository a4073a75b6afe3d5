package app.comment.report;

import app.service.ShareService;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Declares no members of its own; all behaviour comes from TypeReference<ShareService>.
 */
public final class CommentReportPresenter extends TypeReference<ShareService> {

}
