/*
 * Declares an empty Retrofit service for the teachers root that defines no calls.
 */
package d.a.a.a.m.f.api;

import app.network.BaseUrl;

@BaseUrl(baseUrl = "https://service.example/v1/teachers/")
public interface TeacherApi {
}
