/*
 * Type token whose ShareService type argument identifies a replay data source binding.
 */
package app.classroom.datasource;

import app.service.ShareService;

import com.github.salomonbrys.kodein.TypeReference;

public final class ReplayDataSourceToken extends TypeReference<ShareService> {
}
