// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), a vendor SDK no registry serves: its chat
// screen, of which the app reads only the number of the agent serving the current chat. No chat is ever
// opened here, so that stays empty.
package com.m7.imkfsdk.chat;

public class ChatActivity {
    public static String curKeFuNumber = "";
}
