package com.dt.news.client.resource;

// 静态资源集合
public class DtResource {
}
