/* Stand-in for the native game engine (libgame.so): each CocoJNI native logs its call
 * under the tag "engine", as a native game's log lands in logcat, and does nothing else. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *msg)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_velsavio_nativeJNI_CocoJNI_MsetGamePause(JNIEnv *env, jclass cls, jint pause)
{
	char msg[32];
	snprintf(msg, sizeof msg, "MsetGamePause(%d)", pause);
	say(env, msg);
}

JNIEXPORT void JNICALL Java_com_velsavio_nativeJNI_CocoJNI_MsetInAppResponce(JNIEnv *env, jclass cls, jint value, jint callback, jint self, jstring productID)
{
	char msg[256];
	const char *product = (*env)->GetStringUTFChars(env, productID, NULL);
	snprintf(msg, sizeof msg, "MsetInAppResponce(%d, %d, %d, %s)", value, callback, self, product);
	(*env)->ReleaseStringUTFChars(env, productID, product);
	say(env, msg);
}

JNIEXPORT void JNICALL Java_com_velsavio_nativeJNI_CocoJNI_MshowUpSellScreen(JNIEnv *env, jclass cls)
{
	say(env, "MshowUpSellScreen()");
}

JNIEXPORT void JNICALL Java_com_velsavio_nativeJNI_CocoJNI_McallUpSellInApp(JNIEnv *env, jclass cls)
{
	say(env, "McallUpSellInApp()");
}
