/*
 * Empty default model that BasePresenter instantiates when no custom model type is given.
 */
package com.evtato.ecomm.ui.base.activity.models;

public class BaseModel implements IBaseModel{
}
