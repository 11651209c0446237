/*
 * The three roles a CommentItem can play, stored in its type field.
 */
package app.content.model;

public enum CommentType {
    /**
     * 顶层评论
     */
    PAREN,
    /**
     * 回复某条评论的子评论
     */
    CHILD,
    /**
     * 评论对应的交互类型
     */
    INTERACTION,
}
