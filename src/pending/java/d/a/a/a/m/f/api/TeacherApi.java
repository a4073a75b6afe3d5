package d.a.a.a.m.f.api;

/**
 * Declares no endpoints. Any method added here resolves against the teachers/ base.
 */
@d.c0.h.c(baseUrl = "https://service.example/v1/teachers/")
public interface TeacherApi {
}
