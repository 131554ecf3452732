package messaging;

/**
 * Stand-in for a library-internal type of the push-messaging library that R8 renamed; only the members the
 * app's code calls.
 */
public final class MessagingClient {
}
