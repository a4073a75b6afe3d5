package chat.gateway;

/**
 * Declares no members; it serves only as a type to hold or cast.
 */
public interface ServiceHandler {
}
