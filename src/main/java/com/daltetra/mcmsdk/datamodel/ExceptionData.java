/*
 * Describes a crash and renders it as XML. The constructor takes references to the app, system and
 * device data held by the Tracker singleton, and the setters fill in the exception's name, message
 * and stack. serializeExceptionToXML writes all of it into an indented UTF-8 document with an
 * exception root holding app, os, device, details, message and stack elements.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.util.Xml;

import com.daltetra.mcmsdk.controllers.Tracker;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class ExceptionData implements Serializable {
	
	
	private String mNameException;
	private String mMessage;
	private String mStack;
	private ApplicationClientData mApplicationClientData;
	private MobileSystemData mMobileSystemData;
	private DeviceFeaturesData mDeviceFeaturesData;
	private Context mContext;
	
	/**
	 * The three data objects are looked up once here, so they should be available from Tracker
	 * before an ExceptionData is created. If Tracker later swaps in different objects, this
	 * instance keeps the ones it took.
	 */
	public ExceptionData(Context context) {
		this.mContext=context;
		this.mApplicationClientData=Tracker.getInstance(mContext).getmApplication();
		this.mMobileSystemData=Tracker.getInstance(mContext).getmSystem();
		this.mDeviceFeaturesData=Tracker.getInstance(mContext).getmDevice();
	}

	public String getmMessage() {
		return mMessage;
	}
	public String getmNameException() {
		return mNameException;
	}
	public String getmStack() {
		return mStack;
	}
	
	
	//Funcion para serializar en XML
	public String serializeExceptionToXML(){
		String xml = "";
		
		 StringWriter sw = new StringWriter();
         XmlSerializer xmlSerializer = Xml.newSerializer();
         xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
         try {
			xmlSerializer.setOutput(sw);
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.startTag(null, "exception");
				xmlSerializer.startTag(null, "app");
					// Most values are prefixed with an empty string so a null prints as "null";
					// for example, an unset stack gives a stack element with the text null. The
					// app id and OS platform are passed as they are.
					xmlSerializer.attribute(null, "id", mApplicationClientData.getmAppId());
					xmlSerializer.attribute(null, "version", ""+mApplicationClientData.getmAppVersion());
					xmlSerializer.attribute(null, "package", ""+mApplicationClientData.getmAppPackage());
				xmlSerializer.endTag(null, "app");
				xmlSerializer.startTag(null, "os");
					xmlSerializer.attribute(null, "platform",mMobileSystemData.getmOSPlatform());
					xmlSerializer.attribute(null, "version",""+mMobileSystemData.getmOSVersion());
					xmlSerializer.attribute(null, "kernel", ""+mMobileSystemData.getmOSKernel());
					xmlSerializer.attribute(null, "build", ""+mMobileSystemData.getmOSBuild());
					xmlSerializer.attribute(null, "language", ""+mMobileSystemData.getmOSLanguage());
				xmlSerializer.endTag(null, "os");
				xmlSerializer.startTag(null, "device");
					xmlSerializer.attribute(null, "brand", ""+mDeviceFeaturesData.getmDeviceBrand());
					xmlSerializer.attribute(null, "model", ""+mDeviceFeaturesData.getmDeviceModel());
					xmlSerializer.attribute(null, "udid", ""+mDeviceFeaturesData.getmDeviceUDID());
				xmlSerializer.endTag(null, "device");
				xmlSerializer.startTag(null, "details");
					xmlSerializer.attribute(null, "name", ""+mNameException);
				xmlSerializer.endTag(null, "details");
				xmlSerializer.startTag(null, "message");
					xmlSerializer.text(""+mMessage);
				xmlSerializer.endTag(null, "message");
				xmlSerializer.startTag(null, "stack");
				xmlSerializer.text(""+mStack);
				xmlSerializer.endTag(null, "stack");
			xmlSerializer.endTag(null, "exception");
			xmlSerializer.endDocument();
         }catch(IllegalArgumentException | IllegalStateException | IOException e){
        	 e.printStackTrace();
         }
         // The writer is read even after a caught error, so a failure midway returns the partial
         // XML written so far, or an empty string if nothing was written.
         xml = sw.toString();
		return xml;
	}
	
	
	public void setmMessage(String mMessage) {
		this.mMessage = mMessage;
	}
	public void setmNameException(String mNameException) {
		this.mNameException = mNameException;
	}
	public void setmStack(String mStack) {
		this.mStack = mStack;
	}

}
