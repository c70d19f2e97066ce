package com.peldetec.common.bean

/**
 *
 *   描述：分页
 *
 **/
data class PageBean(
    var totalRecords: Int = 0,//总记录数
    var pageSize: Int = 0,//每页条数
    var pageNo: Int = 0,//当前页数
    var index: Int = 0,
    var nextPageNo: Int = 0,//下一页
    var previousPageNo: Int = 0,//上一页面
    var totalPages: Int = 0//总页数
)
