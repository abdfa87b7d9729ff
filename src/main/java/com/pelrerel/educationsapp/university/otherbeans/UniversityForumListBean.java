package com.pelrerel.educationsapp.university.otherbeans;

/**
 * Has exactly the fields of PostListBean but is a separate type.
 */
public class UniversityForumListBean extends PostListBean {
}
