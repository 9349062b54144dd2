/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.velvifen.commonlibrary.network.bean;

public class AcceptMatchBean  {
}
