package app.service;

/**
 * 搜索历史记录
 */
public interface SearchHistoryService{


}
