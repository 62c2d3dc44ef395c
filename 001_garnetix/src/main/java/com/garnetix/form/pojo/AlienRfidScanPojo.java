/*
 * Models one RFID tag-read event and turns it into a text notification. The reader's IP address,
 * MAC address, read time and a comma-separated tag list feed toStringForSocket, which builds a
 * fixed header block followed by one line per tag. toStringForJMS puts a prefix in front of that
 * same text. get10Scans makes ten copies of the event.
 */
package com.garnetix.form.pojo;

import java.util.ArrayList;
import java.util.List;

public class AlienRfidScanPojo {

	public static Integer MODE_JMS = 1;
	public static Integer MODE_SOCKET = 2;
	public static Integer MODE_PRINT = 3;
	public static Integer MODE_EJB = 4;
	public static Integer MODE_MESSAGE_CONTROLLER = 5;
	public static Integer MODE_CONSUME_AND_PRINT = 11;
	public static Integer MODE_CONSUME_AND_PROCESS = 12;
	
	private String ipAddress;
	/**
	 * A new instance starts with this MAC and the time below, so formatted output shows them
	 * unless the setters replace them; ipAddress and tag start null.
	 */
	private String macAddress="00:1B:5F:00:E0:AA";
	private String time="2020/04/20 13:40:16.630";
	private String tag;
	
	private String timeZone;
	
	/**
	 * Returns ten separate copies with this instance's IP, MAC, time and tag; timeZone is not
	 * copied, so each copy's timeZone is null.
	 */
	public List<AlienRfidScanPojo> get10Scans(){
		List<AlienRfidScanPojo> returnMe = new ArrayList<AlienRfidScanPojo>();
		for(int i=0;i<10;i++){
			AlienRfidScanPojo temp= new AlienRfidScanPojo();
			temp.setIpAddress(this.ipAddress);
			temp.setMacAddress(this.macAddress);
			temp.setTime(this.time);
			temp.setTag(this.tag);
			
			returnMe.add(temp);
		}
		return returnMe;
	}

	public String toStringForJMS(){
		// Returns exactly the socket text with "RFID SCAN=" in front.
		return "RFID SCAN="+toStringForSocket();
	}
	
	public String toStringForSocket(){
		
		// one notification line per comma-separated tag
		String concatenatedTags="";
		if(this.getTag()!=null){
			// Pieces are not trimmed, so tag "A1, B2" gives lines Tag:A1 and Tag: B2, each with
			// the same Last time; a null tag leaves no tag lines but the header is still built.
			String[] tagsArray = this.getTag().split(",");
			for(int i=0;i<tagsArray.length;i++){
				concatenatedTags+="Tag:"+tagsArray[i]+", Disc: , Last:"+this.getTime()+", Count:1, Ant:0, Proto:2\n";
			}
		}
		
		// A null IP appears as the text null after #IPAddress.
		return "#Alien RFID Reader Auto Notification Message\n#ReaderName: Alien RFID Reader\n"
				+ "#ReaderType: Alien RFID Tag Reader, Model: ALR-9650 (One Antenna / Gen 2 / 902-928 MHz)\n"
				+"#IPAddress: "+this.getIpAddress()+"\n"
				+ "#CommandPort: 23\n"
				+"#MACAddress: "+this.getMacAddress()+"\n"
				+ "#Time: "+this.getTime()+"\n"
				+ "#Reason: TAGS ADDED\n"
				+ "#StartTriggerLines: 0\n#StopTriggerLines: 0\n"
				+concatenatedTags
				+ "#End of Notification Message\n";
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
}
