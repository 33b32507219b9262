/*
 * Groups four package-private String fields, sender, msg, pkg and date, with no methods.
 */
package com.example.gpsandnavigationmapboxfha.Model;

public class MessageModel {
    String sender,msg,pkg,date;
}
