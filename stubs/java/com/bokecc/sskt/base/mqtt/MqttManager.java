// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.mqtt;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * The room's sync channel over MQTT (Paho): messages are published on the room id as topic. Only a
 * connected client publishes; nothing here connects, so no broker is contacted.
 */
public class MqttManager {
    private static MqttManager instance;

    private MqttClient client;

    public static synchronized MqttManager getInstance() {
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    public boolean publish(String topic, String message) {
        if (client == null || !client.isConnected()) {
            return false;
        }
        try {
            client.publish(topic, new MqttMessage(message.getBytes()));
            return true;
        } catch (MqttException e) {
            return false;
        }
    }

    public void release() {
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
            client.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        client = null;
    }
}
