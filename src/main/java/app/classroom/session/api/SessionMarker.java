package app.classroom.session.api;

// Marker interface without members
public interface SessionMarker {}
