// Stand-in for the Agora RTM SDK's outgoing call invitation (io.agora.rtm.LocalInvitation): the service can't
// be had here; the app only names the type.
package io.agora.rtm;

public class LocalInvitation {
}
